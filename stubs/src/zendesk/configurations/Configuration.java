package zendesk.configurations;

import java.io.Serializable;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the settings of one SDK screen. The stand-in
 * screens list each configuration they are given by its toString.
 */
public interface Configuration extends Serializable {
}
