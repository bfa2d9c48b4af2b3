/*
 * Holds six text values for one name entry in private fields, each read and written through a
 * matching getter and setter with no checks, so any value, null included, is kept as given.
 */
package com.zaldevia.shenxiao.myapp.bean;

public class ExNameBean {
    private String Name;
    private String FName;
    private String PinY;
    private String Radical;
    private String Source;
    private String Five_line;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFName() {
        return FName;
    }

    /**
     * The parameter here has the same spelling as the field, so the this. prefix is what makes the
     * assignment reach the field instead of the parameter itself.
     */
    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getPinY() {
        return PinY;
    }

    public void setPinY(String pinY) {
        PinY = pinY;
    }

    public String getRadical() {
        return Radical;
    }

    public void setRadical(String radical) {
        Radical = radical;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getFive_line() {
        return Five_line;
    }

    public void setFive_line(String five_line) {
        Five_line = five_line;
    }
}
