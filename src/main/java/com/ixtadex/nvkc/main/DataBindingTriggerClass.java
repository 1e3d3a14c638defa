package com.ixtadex.nvkc.main;

/**
 * Declares no members, and nothing shown creates or reads it.
 */
public class DataBindingTriggerClass {
}
