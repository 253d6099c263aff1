/*
 * A plain holder that the caller fills through setters, and whose getters give the JSON names of
 * the report body.
 */
package cn.braletor.terminalsdk.bean;

import java.util.List;

/** Body of the permission report: the app's requested permissions and the device. */
public class AppPermissionList {
    /**
     * A raw List, so the element type is not checked; it may be null.
     */
    private List appPermission;
    private String model;
    private String manufacturer;

    public List getAppPermission() {
        return appPermission;
    }

    public void setAppPermission(List appPermission) {
        this.appPermission = appPermission;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
