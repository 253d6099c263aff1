/*
 * Declares input-source listing, selection and history. It extends ITVPlayer and IResourceManager,
 * so one object answers player, resource and source calls. SourceManagerImplProxy hands out the
 * shared PlayerImpl as this type. Most lookups and selections declare SourceNotFoundException.
 */
package com.syvovio.tvos.common;

import com.syvovio.tvos.common.exception.SourceNotFoundException;
import com.syvovio.tvos.model.ChOsType.EnumPipInputSource;
import com.syvovio.tvos.model.EnumInputSource;

import java.util.List;

/**
 * Lists and selects the input sources.
 */
public interface ISourceManager extends ITVPlayer, IResourceManager {
    /** Told when the main input source changes. */
    interface ISourceListener {
        void onSourceChange(EnumInputSource source);
    }

    List<EnumInputSource> getInputSourceList() throws SourceNotFoundException;
    boolean selectInputSource(EnumInputSource enuminputsource) throws SourceNotFoundException;
    /**
     * This overload adds a channel number and a background-play flag to the plain selection above.
     */
    boolean selectInputSource(EnumInputSource enuminputsource, int iChannelNum, boolean bBGPlay) throws SourceNotFoundException;
    /**
     * The EnumPipInputSource argument picks which window's source is asked for. The overload below
     * adds a flag for a background-play channel.
     */
    EnumInputSource getCurInputSource(EnumPipInputSource enuminputsource) throws SourceNotFoundException;
    EnumInputSource getCurInputSource(EnumPipInputSource enuminputsource, boolean bBGPlayChannel) throws SourceNotFoundException;
    EnumInputSource getCurInputSourceAndScence() throws SourceNotFoundException;
    EnumInputSource getLastMainInputSource() throws SourceNotFoundException;
    boolean returnLastInputSource(EnumPipInputSource enuminputsource) throws SourceNotFoundException;
    /**
     * The smart-source switch and the source-name index calls declare no exception, unlike the
     * source lookups around them.
     */
    void setSmartSourceOnOff(boolean smartsource);
    boolean getSmartSourceOnOff();
    /**
     * Stores a name index for one source, and getSourceNameIndex reads it back for the same source
     * as an int.
     */
    boolean setSourceNameIndex(EnumInputSource enuminputsource, int index);
    int getSourceNameIndex(EnumInputSource enuminputsource);
    EnumInputSource getLastTvInputSource() throws SourceNotFoundException;
    EnumInputSource getLastInputSourceAndScence() throws SourceNotFoundException;
}
