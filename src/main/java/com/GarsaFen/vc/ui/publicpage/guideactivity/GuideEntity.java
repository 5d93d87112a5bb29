/*
 * Empty serializable payload type for the guide config response.
 */
package com.GarsaFen.vc.ui.publicpage.guideactivity;

import java.io.Serializable;

public class GuideEntity implements Serializable {
}
