package com.velvetro.aspects.classes;

public class HelpShiftConfig {

    public String apiKey;
    public String domain;
    public String appId;
    public String[] metaTags;

    /**
     * The flag to enable/disable the in-app notification for new message from support. ( disabled by
     * default )
     */
    public boolean enableInAppNotification = false;

    /**
     * Icons displayed in the Notification Bar, used only when greater than zero
     */
    public int    notificationIconLarge = -1;
    public int    notificationIconSmall = -1;
    
}
