package com.ixtadex.nvkc.objects;

/**
 * A phone entry of the lab: the office number and the consult numbers for when the consult line
 * is open or closed, with opening times ("HH:mm") per day.
 */
public class Phone {
    public String Id;
    public String Name;
    public String PhoneLab;
    public String PhoneOpened;
    public String PhoneClosed;
    public String MondayOpen;
    public String MondayClosed;
    public String TuesdayOpen;
    public String TuesdayClosed;
    public String WednesdayOpen;
    public String WednesdayClosed;
    public String ThursdayOpen;
    public String ThursdayClosed;
    public String FridayOpen;
    public String FridayClosed;
    public String SaturdayOpen;
    public String SaturdayClosed;
    public String SundayOpen;
    public String SundayClosed;

    /**
     * day is a Calendar.DAY_OF_WEEK value, 1 for Sunday to 7 for Saturday.
     */
    public String getOpenTimeForDay(int day) {
        String[] open = {SundayOpen, MondayOpen, TuesdayOpen, WednesdayOpen, ThursdayOpen, FridayOpen, SaturdayOpen};
        return open[day - 1];
    }

    public String getClosedTimeForDay(int day) {
        String[] closed = {SundayClosed, MondayClosed, TuesdayClosed, WednesdayClosed, ThursdayClosed, FridayClosed, SaturdayClosed};
        return closed[day - 1];
    }

    @Override
    public String toString() {
        return Name;
    }
}
