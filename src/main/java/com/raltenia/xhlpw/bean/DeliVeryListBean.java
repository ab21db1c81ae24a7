/*
 * Holder of both picker replies in one shape: DatasBean carries Calendar and TimeRanges side by
 * side, and each entry holds a Selectable flag next to a Check flag for the current choice. Only
 * the list a reply sets is filled. The other keeps its default of null, as do all unset objects
 * and strings, while the booleans default to false.
 */
package com.raltenia.xhlpw.bean;

import java.util.List;

/**
 * Reply of the delivery-time pickers of order write: DateRange fills Calendar with the days to
 * choose from, TimeRange fills TimeRanges with the slots of the chosen day.
 */
public class DeliVeryListBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
        this.DataStatus = DataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public static class DatasBean {

        private List<CalendarBean> Calendar;
        private List<TimeRangesBean> TimeRanges;

        public List<CalendarBean> getCalendar() {
            return Calendar;
        }

        public void setCalendar(List<CalendarBean> Calendar) {
            this.Calendar = Calendar;
        }

        public List<TimeRangesBean> getTimeRanges() {
            return TimeRanges;
        }

        public void setTimeRanges(List<TimeRangesBean> TimeRanges) {
            this.TimeRanges = TimeRanges;
        }

        /**
         * One time slot. Range is a single string, and nothing here splits it into a start and an
         * end.
         */
        public static class TimeRangesBean {
            private String Range;
            private boolean Selectable;
            /**
             * Read through getCheck rather than isCheck, unlike isSelectable beside it, in both
             * nested types.
             */
            private boolean Check;

            public String getRange() {
                return Range;
            }

            public void setRange(String Range) {
                this.Range = Range;
            }

            public boolean isSelectable() {
                return Selectable;
            }

            public void setSelectable(boolean Selectable) {
                this.Selectable = Selectable;
            }

            public boolean getCheck() {
                return Check;
            }

            public void setCheck(boolean Check) {
                this.Check = Check;
            }
        }

        /**
         * One day of the date picker: Date as a string, CDay as an int, three festival strings,
         * and flags for today, selection and availability.
         */
        public static class CalendarBean {

            /**
             * Kept as a string; nothing here parses or validates the date.
             */
            private String Date;
            private int CDay;
            private String IDayCn;
            /**
             * Each festival string keeps its default of null unless set, so a display built from
             * them checks each one.
             */
            private String WFestival;
            private String IFestival;
            private String CFestival;
            private boolean IsToday;
            /**
             * Check and Selectable are independent: setCheck accepts true whatever Selectable
             * holds, so tying them together is up to the code that calls setCheck.
             */
            private boolean Check;
            private boolean Selectable;

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public int getCDay() {
                return CDay;
            }

            public void setCDay(int CDay) {
                this.CDay = CDay;
            }

            public String getIDayCn() {
                return IDayCn;
            }

            public void setIDayCn(String IDayCn) {
                this.IDayCn = IDayCn;
            }

            public String getWFestival() {
                return WFestival;
            }

            public void setWFestival(String WFestival) {
                this.WFestival = WFestival;
            }

            public String getIFestival() {
                return IFestival;
            }

            public void setIFestival(String IFestival) {
                this.IFestival = IFestival;
            }

            public String getCFestival() {
                return CFestival;
            }

            public void setCFestival(String CFestival) {
                this.CFestival = CFestival;
            }

            public boolean isIsToday() {
                return IsToday;
            }

            public void setIsToday(boolean IsToday) {
                this.IsToday = IsToday;
            }

            public boolean getCheck() {
                return Check;
            }

            public void setCheck(boolean Check) {
                this.Check = Check;
            }

            public boolean isSelectable() {
                return Selectable;
            }

            public void setSelectable(boolean Selectable) {
                this.Selectable = Selectable;
            }
        }
    }
}
