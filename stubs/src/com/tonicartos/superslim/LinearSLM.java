package com.tonicartos.superslim;

/**
 * Stand-in for SuperSLiM's linear section layout (see {@link LayoutManager}): only its id, which
 * items name as their section's layout.
 */
public class LinearSLM {

    public static final String ID = "linear";
}
