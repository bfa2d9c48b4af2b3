/*
 * Carries one zodiac-animal record, which BMFFragment and SXXJFragment fill from the text of a
 * network response via GsonUtil.GsonToBean and then partly display. Every field is stored and
 * returned unchanged; lifeid reads 0 and the strings read null until set.
 */
package com.zaldevia.shenxiao.myapp.bean;

public class SxxjBean {
    private int lifeid;//生肖ID
    private String buddha;//守护佛
    private String animal;//生肖
    private String life;//代表
    private String introduction;//生肖简介
    private String Fortune;//生肖评价
    private String character;//生肖性格

    public int getLifeid() {
        return lifeid;
    }

    public void setLifeid(int lifeid) {
        this.lifeid = lifeid;
    }

    public String getBuddha() {
        return buddha;
    }

    public void setBuddha(String buddha) {
        this.buddha = buddha;
    }

    public String getAnimal() {
        return animal;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public String getLife() {
        return life;
    }

    public void setLife(String life) {
        this.life = life;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFortune() {
        return Fortune;
    }

    public void setFortune(String fortune) {
        Fortune = fortune;
    }

    /**
     * SXXJFragment replaces each "<start>" marker in this text with a line break before showing
     * it, so "A<start>B" is displayed on two lines.
     */
    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }
}
