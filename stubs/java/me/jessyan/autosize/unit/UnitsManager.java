/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize is not served by Maven Central): the design
 * size and units set in config/base/MyApplication.kt, stored for the adaptation.
 */
package me.jessyan.autosize.unit;

public class UnitsManager {
    private float designWidth;
    private float designHeight;
    private boolean supportDP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setDesignSize(float designWidth, float designHeight) {
        this.designWidth = designWidth;
        this.designHeight = designHeight;
        return this;
    }

    public float getDesignWidth() {
        return designWidth;
    }

    public float getDesignHeight() {
        return designHeight;
    }

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public boolean isSupportDP() {
        return supportDP;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
