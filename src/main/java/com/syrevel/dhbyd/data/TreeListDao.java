/*
 * Declares an empty generic class; its type parameters P and C appear in no member.
 */
package com.syrevel.dhbyd.data;

public class TreeListDao<P, C> {
}
