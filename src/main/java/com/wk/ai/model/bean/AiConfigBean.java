package com.wk.ai.model.bean;

/**
 * The AI generation settings the AI server sends (fastjson bean).
 */
public class AiConfigBean {
}
