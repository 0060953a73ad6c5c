/*
 * Declares an empty class with no fields or methods.
 */
package com.syrevel.dhbyd.data;

public class FilterDao {
}
