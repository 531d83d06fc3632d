/*
 * Holds the presents screen's shared state as LiveData: the latest response, the latest error
 * type, and a refresh signal that the activity observes in order to re-run the fetch.
 */
package com.talvovo.live.ui.present;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvovo.live.bean.PresentsResponse;

public class PresentsViewModel extends ViewModel {
    private final MutableLiveData<PresentsResponse> presentsResult;
    private final MutableLiveData<Integer> errorType;
    private final MutableLiveData<Long> refreshTrigger;

    public PresentsViewModel() {
        presentsResult = new MutableLiveData<>();
        errorType = new MutableLiveData<>();
        refreshTrigger = new MutableLiveData<>();
    }

    public LiveData<PresentsResponse> getPresentsResult() {
        return presentsResult;
    }

    public LiveData<Integer> getErrorType() {
        return errorType;
    }

    /**
     * Returned as mutable, so callers can set it directly as well as through setRefreshTrigger.
     */
    public MutableLiveData<Long> getRefreshTrigger() {
        return refreshTrigger;
    }

    public void setPresentsResult(PresentsResponse result) {
        presentsResult.setValue(result);
    }

    public void setErrorType(Integer type) {
        errorType.setValue(type);
    }

    public void setRefreshTrigger(Long value) {
        // Any value, even one equal to the last, notifies observers, so the number serves only as
        // a signal. setValue must be called on the main thread.
        refreshTrigger.setValue(value);
    }
}
