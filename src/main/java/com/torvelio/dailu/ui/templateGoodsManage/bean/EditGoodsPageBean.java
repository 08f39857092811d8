/*
 * Holds one response for the goods edit page as string fields and lists with getters and no
 * setters, so values arrive by parsing that matches the snake_case field names to the payload's
 * keys. Renaming a field breaks that match. Each nested static class mirrors one nested object of
 * the payload.
 */
package com.torvelio.dailu.ui.templateGoodsManage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data for the goods edit page (Business/BusinessGoods/create and /edit): the limits and choices
 * of the form, and, when editing, the goods itself under business_goods. The categories, validity
 * periods and business hours travel to other screens in Bundles, so those parts are Serializable.
 */
public class EditGoodsPageBean {

    /**
     * Numbers arrive as strings; callers must parse them, and a key missing from the payload
     * leaves the field null.
     */
    private String min_day_stock;
    private CutPriceRangeBean cut_price_range;
    /**
     * Two levels: each entry is a group with a name and its own category list.
     */
    private List<CategoryBeanX> category;
    private List<ReserveTimeBean> reserve_time;
    private BusinessBean business;
    /**
     * Read it only after a null check, since a missing object leaves this field null.
     */
    private BusinessGoodsBean business_goods;

    public String getMin_day_stock() {
        return min_day_stock;
    }

    public CutPriceRangeBean getCut_price_range() {
        return cut_price_range;
    }

    public List<CategoryBeanX> getCategory() {
        return category;
    }

    public List<ReserveTimeBean> getReserve_time() {
        return reserve_time;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    public BusinessGoodsBean getBusiness_goods() {
        return business_goods;
    }

    /**
     * Allowed range of the bargain amount.
     */
    public static class CutPriceRangeBean {
        /**
         * Both bounds are strings; compare them as numbers after parsing, since as strings "10"
         * sorts before "9".
         */
        private String min;
        private String max;

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }
    }

    /**
     * An industry with its categories.
     */
    public static class CategoryBeanX implements Serializable {
        private String name;
        /**
         * These entries must be Serializable as well, because Java serialization writes the list's
         * elements with the group and fails on any that are not.
         */
        private List<CategoryBean> category;

        public String getName() {
            return name;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        /**
         * Serializable for the same reason: it is written as part of the group's list.
         */
        public static class CategoryBean implements Serializable {
            /**
             * Kept as a string like category_id in BusinessGoodsBean, so the two compare with
             * equals.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * One validity period to choose from.
     */
    public static class ReserveTimeBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The shop's business hours.
     */
    public static class BusinessBean implements Serializable {
        /**
         * Both hours are kept in the payload's text form; nothing here parses or checks them.
         */
        private String start_hours;
        private String end_hours;

        public String getStart_hours() {
            return start_hours;
        }

        public String getEnd_hours() {
            return end_hours;
        }
    }

    /**
     * The goods being edited.
     */
    public static class BusinessGoodsBean {
        /**
         * A single image URL, while business_goods_images holds a list of further images as
         * objects.
         */
        private String goods_image_url;
        private List<BusinessGoodsImagesBean> business_goods_images;
        private String day_stock;
        private String cut_price;
        private String goods_name;
        private String category_id;
        private String category_name;
        /**
         * Prices are strings, like every value in this class; convert before doing arithmetic.
         */
        private String store_price;
        private String info;
        private String coupon_id;
        private String relation_coupon_name;
        private String use_exp_date;
        private String reservation_date;
        private String no_date;
        private String notice;
        private String again_hour;

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public List<BusinessGoodsImagesBean> getBusiness_goods_images() {
            return business_goods_images;
        }

        public String getDay_stock() {
            return day_stock;
        }

        public String getCut_price() {
            return cut_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getStore_price() {
            return store_price;
        }

        public String getInfo() {
            return info;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getRelation_coupon_name() {
            return relation_coupon_name;
        }

        public String getUse_exp_date() {
            return use_exp_date;
        }

        public String getReservation_date() {
            return reservation_date;
        }

        public String getNo_date() {
            return no_date;
        }

        public String getNotice() {
            return notice;
        }

        public String getAgain_hour() {
            return again_hour;
        }

        /**
         * Wraps one URL, so the payload's images list is a list of objects, not of plain strings.
         */
        public static class BusinessGoodsImagesBean {
            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
