/*
 * Subclasses DataMessageCallbackService with no overrides; behavior comes entirely from the base
 * class.
 */
package com.raltenia.xhlpw.services;

import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoDataMessageCallbackService extends DataMessageCallbackService {

}
