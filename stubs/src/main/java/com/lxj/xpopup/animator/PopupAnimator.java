// Stand-in for XPopup's PopupAnimator: only a return type here; this stand-in shows popups without animation.
package com.lxj.xpopup.animator;

/**
 * Empty here; XPopup's PopupAnimator declares the show and dismiss animation methods.
 */
public abstract class PopupAnimator {
}
