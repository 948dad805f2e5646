package com.tools.base.bean;

/**
 * One entry of the name list the main screen loads (fastjson bean; the code reads no member of it).
 */
public class NameBean {
}
