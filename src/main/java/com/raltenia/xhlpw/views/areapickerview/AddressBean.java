/*
 * Three-level region tree held as plain beans: a province holds a list of cities, and each city
 * holds a list of districts. Every level carries its own display text and selected flag.
 */
package com.raltenia.xhlpw.views.areapickerview;

import java.util.List;

/**
 * One province of the region table (AllCityBean) with its cities and their districts. Value is the
 * area code; Status marks the entry the picker has selected.
 */
public class AddressBean {

    private String Text;
    private String Value;
    private boolean Status;
    /**
     * May be null until it is set. The setter stores the list it is given, so later changes to
     * that list show through here.
     */
    private List<CityBean> Children;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public boolean isStatus() {
        return Status;
    }

    /**
     * Setting one entry's flag does not clear the flags of its siblings or parents. Keeping a
     * single selection is up to the caller.
     */
    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public List<CityBean> getChildren() {
        return Children;
    }

    public void setChildren(List<CityBean> Children) {
        this.Children = Children;
    }

    /**
     * The city level has text, a selected flag and districts, but unlike the province and district
     * levels it has no Value.
     */
    public static class CityBean {

        private String Text;
        private boolean Status;
        private List<AreaBean> Children;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean Status) {
            this.Status = Status;
        }

        public List<AreaBean> getChildren() {
            return Children;
        }

        public void setChildren(List<AreaBean> Children) {
            this.Children = Children;
        }

        /**
         * Leaf level: a district with its text, code Value and selected flag, and no children.
         */
        public static class AreaBean {

            private String Text;
            private String Value;
            private boolean Status;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public boolean isStatus() {
                return Status;
            }

            public void setStatus(boolean Status) {
                this.Status = Status;
            }
        }
    }
}
