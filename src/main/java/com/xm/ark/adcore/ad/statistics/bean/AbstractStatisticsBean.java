/*
 * Empty abstract class; it declares no fields, constructors or methods.
 */
package com.xm.ark.adcore.ad.statistics.bean;

public abstract class AbstractStatisticsBean {
}
