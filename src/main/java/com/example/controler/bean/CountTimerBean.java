/*
 * Declares an empty bean class with no fields, methods or state.
 */
package com.example.controler.bean;

public class CountTimerBean {
}
