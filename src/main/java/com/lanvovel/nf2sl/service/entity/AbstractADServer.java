/*
 * Abstract class with no members; subclasses add all state and behaviour.
 */
package com.lanvovel.nf2sl.service.entity;

public abstract class AbstractADServer {
}
