// Stands in for the local-notifications Flutter plugin's alarm scheduling modes.
package com.dexterous.flutterlocalnotifications.models;

public enum ScheduleMode {
    alarmClock,
    exact,
    exactAllowWhileIdle,
    inexact,
    inexactAllowWhileIdle
}
