/*
 * Subclass of UnityPlayer built from a Context that adds no behaviour of its own.
 */
package com.belvetra.mike.util.platformUtil.unity

import android.content.Context
import com.unity3d.player.UnityPlayer

class UnityCustomPlayer(context: Context) : UnityPlayer(context)
