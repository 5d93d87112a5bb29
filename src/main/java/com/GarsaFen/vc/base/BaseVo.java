/*
 * Empty serializable base for value objects; declares no fields itself.
 */
package com.GarsaFen.vc.base;

import java.io.Serializable;

public class BaseVo implements Serializable {
}
