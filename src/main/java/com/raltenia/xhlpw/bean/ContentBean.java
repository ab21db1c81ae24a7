/*
 * Decides whether cached content is stale, using a stored timestamp and UserConfig's cache code.
 */
package com.raltenia.xhlpw.bean;

import com.raltenia.xhlpw.UserConfig;

import java.io.Serializable;

public class ContentBean implements Serializable {
    private static final long serialVersionUID = 8888L;
    private static final int UPDATE_INTERVE = 2 * 60 * 60 * 1000;
    public long lastUpdateTime;

    public void initUpdateTime(){
        lastUpdateTime = System.currentTimeMillis();

    }
    /**
     * True if the cache code is "1"; otherwise once more than 7,200,000 ms have passed since
     * initUpdateTime, which is immediately if it never ran, since lastUpdateTime starts at 0.
     */
    public boolean needUpdate(){
        String data = UserConfig.getInstantce().getCacheCode();
        if(data!=null&& UserConfig.getInstantce().getCacheCode().equals("1")){
            return  true;
        }
        //缓存UPDATE_INTERVE两小时
        return !((System.currentTimeMillis() - lastUpdateTime) <= UPDATE_INTERVE);
    }
}
