package com.talvovo.live.ui.call_cover;

public class CallCoverPresenterImpl extends CallCoverContract.CallCoverPresenter
{
}
