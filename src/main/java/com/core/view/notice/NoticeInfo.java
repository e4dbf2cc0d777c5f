package com.core.view.notice;

/**
 * One notice for NoticeView: a title, its content and the url (or id) handed to the click
 * listener. Fields start as "", so a notice left unset still draws.
 */
public class NoticeInfo {
    private String title = "";
    private String content = "";
    private String url = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
