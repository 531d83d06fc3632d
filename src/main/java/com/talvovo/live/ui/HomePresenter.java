/*
 * Bridges four home-screen requests from the model to the view. Each method subscribes to one
 * model Flowable with a MySubscriber bound to this presenter. On success it forwards the response
 * data to a matching view method, and on failure it reports the error. The only shared state is
 * the inherited model and view fields. Every callback checks view for null first, so a reply that
 * lands after the view is gone is dropped. The four requests are independent and need no call
 * order.
 */
package com.talvovo.live.ui;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.CountriesRequest;
import com.talvovo.live.bean.CountriesResponse;
import com.talvovo.live.bean.ExitDataResponse;
import com.talvovo.live.bean.OnceDataResponse;
import com.talvovo.live.bean.UserBean;

import java.util.List;

public class HomePresenter extends MainContract.MainPresenter {
    @Override
    void requestCountries(CountriesRequest request) {
        // Failure hands only the error's type code to the view, never its message, and onFinish
        // does nothing here or in the other three requests.
        model.fetchCountries(request).subscribe(new MySubscriber<BaseResponse<List<CountriesResponse>>>(this) {
            @Override
            protected void onFailure(ApiException2 e) {
                if (view != null) {
                    view.onTabChanged(e.getType());
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(BaseResponse<List<CountriesResponse>> response) {
                if (view != null) {
                    view.showCountries(response.data);
                }
            }
        });
    }

    @Override
    void requestExitData() {
        model.fetchExitData().subscribe(new MySubscriber<BaseResponse<ExitDataResponse>>(this) {
            @Override
            protected void onFailure(ApiException2 e) {
                if (view != null) {
                    view.onTabScrolled(e.getType());
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(BaseResponse<ExitDataResponse> response) {
                if (view != null) {
                    view.showExitDialog(response.data);
                }
            }
        });
    }

    @Override
    void requestOnceData() {
        model.fetchOnceData().subscribe(new MySubscriber<BaseResponse<OnceDataResponse>>(this) {
            @Override
            protected void onFailure(ApiException2 e) {
                if (view != null) {
                    view.onPageReset(e.getType());
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(BaseResponse<OnceDataResponse> response) {
                if (view != null) {
                    view.showOnceDialog(response.data);
                }
            }
        });
    }

    @Override
    void requestUserByImId(String imIdStr) {
        // Unlike the other three requests, failure here shows the exception message, and a success
        // carrying nothing usable is handled like a failure with a retry toast.
        model.fetchUserByImId(imIdStr).subscribe(new MySubscriber<BaseResponse<List<UserBean>>>(this) {
            @Override
            protected void onFailure(ApiException2 e) {
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(BaseResponse<List<UserBean>> response) {
                // A null view, null response, null data and an empty list all end in the toast;
                // when two users come back, only data.get(0) is opened and the second is ignored.
                if (view == null || response == null || response.data == null || response.data.size() <= 0) {
                    ToastUtils.show(R.string.network_error_click_again);
                } else {
                    view.openNewsDetail(response.data.get(0));
                }
            }
        });
    }

}
