// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk, served by no registry): WeChat's answer
// to a request, as handed to IWXAPIEventHandler.onResp; only the members this project uses.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;
}
