/*
 * bundles six two-value actions behind one ActionLambda: three forward r and s to composition
 * runtime calls, and the rest change app state by storing a callback, setting a handle position
 * state to NONE, or resetting the mosaic view model. Cases 3 to 5 return EmptyResult.INSTANCE.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.tooling.CompositionErrorContextImpl;

import collections.ChangeSet;

import com.solnezo.mosaic.presentation.mosaic.MosaicViewModel;

import common.EmptyResult;

import flow.StateHolder;

import handlers.CallbackHolder;

import lambdas.ValueLambda;

import app.mosaic.ui.HandlePosition;
import app.mosaic.ui.MosaicUiState;

public final class d_2 implements lambdas.ActionLambda {
    // selects which of the bundled bodies invoke() runs
    public final int q;
    public final Object r;
    public final Object s;

    @Override // lambdas.ActionLambda
    public final Object invoke() {
        switch (this.q) {
            case 0:
                return ComposerImpl.a((ComposerImpl) this.r, (MovableContentStateReference) this.s);
            case 1:
                ControlledComposition controlledComposition = (ControlledComposition) this.s;
                return Recomposer.d((ChangeSet) this.r, controlledComposition);
            case 2:
                return CompositionErrorContextImpl.b((CompositionErrorContextImpl) this.r, this.s);
            // replaces whatever callback the holder r had with s.
            case 3:
                ((CallbackHolder) this.r).callback = (lambdas.ActionLambda) this.s;
                return EmptyResult.INSTANCE;
            // r receives false before s changes to HandlePosition.NONE, so r runs while s still
            // holds its previous value.
            case 4:
                ((ValueLambda) this.r).invoke(Boolean.FALSE);
                ((MutableState) this.s).setValue(HandlePosition.NONE);
                return EmptyResult.INSTANCE;
            // the flag in s drops to false before the view model gets a fresh MosaicUiState and
            // its sourceBitmap is cleared.
            default:
                ((MutableState) this.s).setValue(Boolean.FALSE);
                MosaicViewModel mosaicViewModel = (MosaicViewModel) this.r;
                MosaicUiState mosaicUiState = new MosaicUiState();
                StateHolder uiStateFlow = mosaicViewModel.uiStateFlow;
                // getClass() makes a null uiStateFlow throw a NullPointerException here, before
                // update is reached.
                uiStateFlow.getClass();
                uiStateFlow.update(null, mosaicUiState);
                mosaicViewModel.sourceBitmap = null;
                return EmptyResult.INSTANCE;
        }
    }

    public d_2(int index, Object target, Object extra) {
        this.q = index;
        this.r = target;
        this.s = extra;
    }
}
