/*
 * Empty abstract class with no members, so it adds no state or behavior.
 */
package org.cocos2dx.cpp;

public abstract class AdsPlaceholderQ {
}
