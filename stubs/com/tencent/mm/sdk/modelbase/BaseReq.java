// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk, served by no registry): a request sent
// to WeChat; only the members this project uses.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
