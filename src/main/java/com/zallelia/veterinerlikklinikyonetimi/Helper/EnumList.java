/*
 * Groups the app's enums; each constant carries a final int Value, numbered from 1 in declaration
 * order, so callers can pass that number instead of the ordinal, which starts at 0.
 */
package com.zallelia.veterinerlikklinikyonetimi.Helper;

public class EnumList {

    /**
     * Value is set once per constant by the constructor, so OrderStatus.Completed.Value is always
     * 4.
     */
    public enum OrderStatus{
        Processing(1),
        Rejected(2),
        Accepted(3),
        Completed(4);

        public final int Value;
        OrderStatus(int value) { Value = value; }
    }

    public enum AppointmentType{
        Account(1),
        Animal(2);

        public final int Value;
        AppointmentType(int value) { Value = value; }
    }

    public enum AppointmentStatus{
        ToDo(1),
        Done(2),
        All(3);

        public final int Value;
        AppointmentStatus(int value) { Value = value; }
    }

    public enum PatientStatus{
        Active(1),
        Pasive(2),
        Dead(3);

        public final int Value;
        PatientStatus(int value) { Value = value; }
    }

    public enum Status {
        Success(1),
        Failed(2),
        Exception(3);

        public final int Value;
        Status(int value) { Value = value; }
    }
}
