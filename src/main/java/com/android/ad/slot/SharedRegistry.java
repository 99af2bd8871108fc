/*
 * A deprecated singleton with no instance state, created on the first getInstance call.
 */
package com.android.ad.slot;

import java.util.HashMap;

@Deprecated
public class SharedRegistry
{
    public SharedRegistry()
    {
        new HashMap<>();
    }

    public static SharedRegistry instance;

    @Deprecated
    public static SharedRegistry getInstance()
    {
        if (instance != null)
        {
            return instance;
        }
        // The second null check inside the lock keeps two threads that both saw null from each
        // creating an instance.
        synchronized (SharedRegistry.class)
        {
            if (instance != null)
            {
                return instance;
            }
            instance = new SharedRegistry();
        }
        return instance;
    }
}
