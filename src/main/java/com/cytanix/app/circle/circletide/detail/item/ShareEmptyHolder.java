/*
 * Declares an empty holder type with no fields or methods.
 */
package com.cytanix.app.circle.circletide.detail.item;

class ShareEmptyHolder {}
