/*
 * Wraps one BindWeChatDataBean response so it can travel as a single event; the constructor stores
 * it through setResp.
 */
package com.zenlevik.meow.event;

import com.zenlevik.api.account.BindWeChatDataBean;

public class BindWeChatEvent {
    private BindWeChatDataBean resp;

    public BindWeChatEvent(BindWeChatDataBean data) {
        setResp(data);
    }

    public void setResp(BindWeChatDataBean resp) {
        this.resp = resp;
    }

    public BindWeChatDataBean getResp() {
        return resp;
    }
}
