package com.xm.interaction.model;

/**
 * A particle effect of the 4D gravity scene: the folder (zip name) of its icon pictures.
 */
public class ParticleBean {
    public String iconPaths = "";
}
