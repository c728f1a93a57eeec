package com.velvetro.aspects.classes;

/**
 * State of an activity class as FieldAccessorAspect records it: ALIVE once resumed, STASHED once
 * its instance state is saved, UNDEFINED when nothing is known.
 */
public enum ActivityStateType {
    UNDEFINED, ALIVE, STASHED
}
