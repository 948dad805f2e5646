package com.wk.ai.model.bean;

/**
 * An AI generation result as the AI server sends it (fastjson bean).
 */
public class AiResultBean {
}
