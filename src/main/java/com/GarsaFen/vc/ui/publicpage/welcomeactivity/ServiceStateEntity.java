/*
 * Empty serializable payload type for the welcome service-state response.
 */
package com.GarsaFen.vc.ui.publicpage.welcomeactivity;

import java.io.Serializable;

public class ServiceStateEntity implements Serializable {
}
