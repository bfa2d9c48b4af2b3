/*
 * Carries two text values, Fortune and Message, through plain getters and setters; nothing is
 * checked, so an unset field reads as null.
 */
package com.zaldevia.shenxiao.myapp.bean;

public class JixongBean {
    private String Fortune;
    private String Message;

    public String getFortune() {
        return Fortune;
    }

    public void setFortune(String fortune) {
        Fortune = fortune;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
