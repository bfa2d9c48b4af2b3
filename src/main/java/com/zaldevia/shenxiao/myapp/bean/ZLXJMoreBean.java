/*
 * Holds one blood-type profile as an integer id plus text fields, each behind a getter and setter
 * that store and return the value unchanged. No field is checked or derived from another, so unset
 * strings read as null and bloodtypeid as 0.
 */
package com.zaldevia.shenxiao.myapp.bean;

public class ZLXJMoreBean {

    /**
     * Primitive int: a bean that never had this set reports 0, not null, so 0 cannot mark a
     * missing id if 0 is also a real id.
     */
    private int bloodtypeid;
    /**
     * sex and type are free text; nothing limits them to fixed values, so any string, empty or
     * null, is kept exactly as set and returned as is.
     */
    private String sex;
    private String type;
    private String shape;
    private String hobby;
    private String people;
    private String optimallack;
    private String character;
    private String feelings;
    private String most;
    private String lucky;
    private String evaluation;

    public int getBloodtypeid() {
        return bloodtypeid;
    }

    public void setBloodtypeid(int bloodtypeid) {
        this.bloodtypeid = bloodtypeid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getOptimallack() {
        return optimallack;
    }

    public void setOptimallack(String optimallack) {
        this.optimallack = optimallack;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getFeelings() {
        return feelings;
    }

    public void setFeelings(String feelings) {
        this.feelings = feelings;
    }

    public String getMost() {
        return most;
    }

    public void setMost(String most) {
        this.most = most;
    }

    public String getLucky() {
        return lucky;
    }

    public void setLucky(String lucky) {
        this.lucky = lucky;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }
}
