package com.talvovo.live.ui.call_cover;

import app.api.ApiService;
import com.talvovo.baselib.http.RetrofitClient;

public class CallCoverModelImpl implements CallCoverContract.CallCoverModel
{
    private ApiService videoApi = RetrofitClient.getInstance().createService(ApiService.class);
}
