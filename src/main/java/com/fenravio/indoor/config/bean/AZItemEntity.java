/*
 * Wraps a value of any type with a sort-letter string and a visibility flag, each kept in a plain
 * field behind a getter and setter.
 */
package com.fenravio.indoor.config.bean;

public class AZItemEntity<T> {
    /**
     * Boxed Boolean, so it is null until setIsview runs, and unboxing getIsview() into a boolean
     * before then throws NullPointerException.
     */
    private Boolean isview;

    private  T mValue;

    public T getmValue() {
        return mValue;
    }

    public void setmValue(T mValue) {
        this.mValue = mValue;
    }

    private String mSortLetters;  //显示数据拼音的首字母

    public String getmSortLetters() {
        return this.mSortLetters;
    }

    public void setmSortLetters(String sortLetter) {
        this.mSortLetters = sortLetter;
    }

    public Boolean getIsview() {
        return isview;
    }

    public void setIsview(Boolean isview) {
        this.isview = isview;
    }
}
