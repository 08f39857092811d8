/*
 * Read-only holder for one tutorial entry: cover image url, title, origin, a preformatted add time
 * and an info_uri to open. The video flag is a String, not a boolean, and every field is null if
 * the response omits it.
 */
package com.torvelio.dailu.ui.templateHome.bean;

/**
 * One business tutorial (Business/RecommendedOperation/index); is_video is "1" for a video.
 */
public class RunTutorialABean {

    private String is_video;
    private String image_url;
    private String title;
    private String origin;
    private String add_time_string;
    private String info_uri;

    public String getIs_video() {
        return is_video;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getTitle() {
        return title;
    }

    public String getOrigin() {
        return origin;
    }

    public String getAdd_time_string() {
        return add_time_string;
    }

    public String getInfo_uri() {
        return info_uri;
    }
}
