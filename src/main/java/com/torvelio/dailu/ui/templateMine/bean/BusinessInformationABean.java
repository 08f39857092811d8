/*
 * Models the nested edit-page response: one shop object, a list of secondary-photo objects, and a
 * list of selectable trading areas. Everything is read-only through getters. A list left unset
 * stays null rather than empty, so callers must check it before iterating.
 */
package com.torvelio.dailu.ui.templateMine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Merchant data for the edit page (Business/Business/edit): the shop under business, its secondary
 * photos, and the trading areas to choose from (Serializable: they go to OptionsActivity in a
 * Bundle).
 */
public class BusinessInformationABean {

    private BusinessBean business;
    private List<DeputyImageBean> deputy_image;
    private List<CircleBean> circle;

    public BusinessBean getBusiness() {
        return business;
    }

    public List<DeputyImageBean> getDeputy_image() {
        return deputy_image;
    }

    public List<CircleBean> getCircle() {
        return circle;
    }

    /**
     * Every shop property, including the hours and circle_id, is held as a String, so times and
     * ids need parsing before any arithmetic or ordering.
     */
    public static class BusinessBean {
        private String avatar;
        private String store_name;
        private String contact_name;
        private String contact_mobile;
        private String start_hours;
        private String end_hours;
        private String license_image_url;
        private String id_photo_p;
        private String id_photo_n;
        private String area;
        private String address;
        private String circle_id;
        private String circle_name;

        public String getAvatar() {
            return avatar;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getStart_hours() {
            return start_hours;
        }

        public String getEnd_hours() {
            return end_hours;
        }

        public String getLicense_image_url() {
            return license_image_url;
        }

        public String getId_photo_p() {
            return id_photo_p;
        }

        public String getId_photo_n() {
            return id_photo_n;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public String getCircle_name() {
            return circle_name;
        }
    }

    /**
     * Each secondary photo is an object wrapping one URL rather than a bare string.
     */
    public static class DeputyImageBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    /**
     * Static and without any reference to an outer instance, so Java serialization writes only its
     * two strings. The other nested classes and the outer class are not Serializable, so they
     * cannot travel the same way.
     */
    public static class CircleBean implements Serializable {
        private String id;
        private String circle_name;

        public String getId() {
            return id;
        }

        public String getCircle_name() {
            return circle_name;
        }
    }
}
