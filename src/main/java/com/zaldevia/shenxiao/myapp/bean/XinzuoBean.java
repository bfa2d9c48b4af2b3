/*
 * Holds one star-sign record as a set of text fields plus an integer id, each behind a getter and
 * setter pair that stores and returns the value unchanged. Nothing checks or links the fields to
 * one another, so a record can be partly filled; unset strings read as null and constellationid
 * reads as 0.
 */
package com.zaldevia.shenxiao.myapp.bean;

public class XinzuoBean {

    /**
     * timercre and timerdue are plain strings; this class neither parses them nor checks that one
     * comes before the other, so any date handling belongs to whoever reads them.
     */
    private String timercre;
    private String timerdue;
    private String constellation;
    private String zh;
    private String guardianplanet;
    private String myth;
    private String advantages;
    private String disadvantages;
    /**
     * Names such as character and lucky also appear in the other beans of this package, but each
     * class keeps its own field; no value is shared between instances or classes.
     */
    private String character;
    private String mind;
    private String loveaffection;
    private String career;
    private String leisure;
    private String parents;
    private String children;
    private String lucky;
    /**
     * Emotion is the only capitalised field here; its setter can assign it without this. because
     * the lower-case parameter name does not shadow the field.
     */
    private String Emotion;
    /**
     * A primitive int, so a bean whose id was never set reports 0, and a caller cannot tell that
     * apart from a real id of 0 by this value alone.
     */
    private int constellationid;

    public int getConstellationid() {
        return constellationid;
    }

    public void setConstellationid(int constellationid) {
        this.constellationid = constellationid;
    }

    public String getTimercre() {
        return timercre;
    }

    public void setTimercre(String timercre) {
        this.timercre = timercre;
    }

    public String getTimerdue() {
        return timerdue;
    }

    public void setTimerdue(String timerdue) {
        this.timerdue = timerdue;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getGuardianplanet() {
        return guardianplanet;
    }

    public void setGuardianplanet(String guardianplanet) {
        this.guardianplanet = guardianplanet;
    }

    public String getMyth() {
        return myth;
    }

    public void setMyth(String myth) {
        this.myth = myth;
    }

    public String getAdvantages() {
        return advantages;
    }

    public void setAdvantages(String advantages) {
        this.advantages = advantages;
    }

    public String getDisadvantages() {
        return disadvantages;
    }

    public void setDisadvantages(String disadvantages) {
        this.disadvantages = disadvantages;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getMind() {
        return mind;
    }

    public void setMind(String mind) {
        this.mind = mind;
    }

    public String getLoveaffection() {
        return loveaffection;
    }

    public void setLoveaffection(String loveaffection) {
        this.loveaffection = loveaffection;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getLeisure() {
        return leisure;
    }

    public void setLeisure(String leisure) {
        this.leisure = leisure;
    }

    public String getParents() {
        return parents;
    }

    public void setParents(String parents) {
        this.parents = parents;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getLucky() {
        return lucky;
    }

    public void setLucky(String lucky) {
        this.lucky = lucky;
    }

    public String getEmotion() {
        return Emotion;
    }

    public void setEmotion(String emotion) {
        Emotion = emotion;
    }
}
