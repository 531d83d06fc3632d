/*
 * Holds LiveData for the home screen. HomeFragment gets it from the activity, observes the
 * countries and error codes, and asks for work through the two triggers.
 */
package com.talvovo.live.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talvovo.live.bean.CountriesResponse;

import java.util.UUID;

public class HomeViewModel extends AndroidViewModel{
    private MutableLiveData<CountriesResponse> countriesData=new MutableLiveData<>();
    private MutableLiveData<Integer> errorCodeData=new MutableLiveData<>();
    /**
     * HomeFragment writes this only while it holds no countries.
     */
    private MutableLiveData<String> refreshTrigger=new MutableLiveData<>();
    private MutableLiveData<String> clickTrigger=new MutableLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CountriesResponse> getCountriesData() {
        return countriesData;
    }

    public MutableLiveData<Integer> getErrorCodeData() {
        return errorCodeData;
    }

    public MutableLiveData<String> getClickTrigger() {
        return clickTrigger;
    }

    public MutableLiveData<String> getRefreshTrigger() {
        return refreshTrigger;
    }

    public void triggerClick() {
        // Stores a new random UUID each time, so every trigger is a distinct value; setValue must
        // run on the main thread.
        clickTrigger.setValue(UUID.randomUUID().toString());
    }
    public void triggerRefresh(){
        refreshTrigger.setValue(UUID.randomUUID().toString());
    }
}
