package com.ixtadex.nvkc.main;

/**
 * Declares no members, and nothing in the app creates or reads it.
 */
public class DataBindingTriggerClass {
}
