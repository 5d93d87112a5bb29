/*
 * Plain data holder for one drug suggestion from the drug search. The search screen shows its name
 * with the typed keyword highlighted. When the row is tapped, the screen passes on its generic
 * name, and for the product list also its generic id, brand id and brand name. Each field has a
 * getter and a setter and stays null until set.
 */
package com.GarsaFen.vc.ui.search;

public class SearchDrugBean {
    private String name;
    private String generic_name;
    private String brand_id;
    private String brand_name;
    private String name_py;
    private String generic_id;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getGeneric_id() {
        return generic_id;
    }

    public String getGeneric_name() {
        return generic_name;
    }

    public String getName() {
        return name;
    }

    public String getName_py() {
        return name_py;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setGeneric_id(String generic_id) {
        this.generic_id = generic_id;
    }

    public void setGeneric_name(String generic_name) {
        this.generic_name = generic_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_py(String name_py) {
        this.name_py = name_py;
    }
}
