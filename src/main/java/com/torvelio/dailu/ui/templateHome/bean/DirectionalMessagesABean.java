/*
 * Read-only holder for the filter options of a directional send. It holds one trading-area block
 * (the shop's current circle plus a list of nearby ones) and lists of activity levels, categories
 * and groups. Circles and categories carry an id, while activity levels and groups carry a state
 * string beside a display name. The outer class itself does not implement Serializable, so its
 * parts can go into a Bundle but the whole object cannot.
 */
package com.torvelio.dailu.ui.templateHome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filter choices for directional marketing (Business/BusinessCoupon/directionalMarketing). Each
 * part is handed to OptionsActivity in a Bundle, so all of them are Serializable. Groups and
 * activity levels are identified by their state.
 */
public class DirectionalMessagesABean {

    /**
     * Null when the response had no circle block, so callers reading
     * getCircle().getCurrent_circle() must check both levels.
     */
    private CircleBean circle;
    /**
     * Each list stays null, not empty, when the response omits it.
     */
    private List<ActivityBean> activity;
    private List<CategoryBean> category;
    private List<GroupBean> group;

    public CircleBean getCircle() {
        return circle;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    /**
     * The shop's own trading area and the ones near it.
     */
    public static class CircleBean implements Serializable {
        private CurrentCircleBean current_circle;
        private List<NearbyCircleBean> nearby_circle;

        public CurrentCircleBean getCurrent_circle() {
            return current_circle;
        }

        public List<NearbyCircleBean> getNearby_circle() {
            return nearby_circle;
        }

        /**
         * Current and nearby circles have the same two fields but are separate types, so one
         * cannot be passed where the other is expected.
         */
        public static class CurrentCircleBean implements Serializable {
            private String id;
            private String circle_name;

            public String getId() {
                return id;
            }

            public String getCircle_name() {
                return circle_name;
            }
        }

        public static class NearbyCircleBean implements Serializable {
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

    public static class ActivityBean implements Serializable {
        private String state;
        private String name;

        public String getState() {
            return state;
        }

        public String getName() {
            return name;
        }
    }

    public static class CategoryBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class GroupBean implements Serializable {
        private String state;
        private String name;

        public String getState() {
            return state;
        }

        public String getName() {
            return name;
        }
    }
}
