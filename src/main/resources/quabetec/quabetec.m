function [x, fval] = quabetec(Q)
%QUABETEC Minimise x'*Q*x over 0/1 column vectors x by branch and bound.
%   [x, fval] = quabetec(Q) takes a square matrix Q, or its MATLAB text.
%   Called with no outputs, it prints x as a row and fval.
if ischar(Q)
    Q = str2num(Q);
end
Q = (Q + Q') / 2;
n = size(Q, 1);
q = diag(Q);
N = min(Q - diag(q), 0);
x = zeros(n, 1);
fval = 0;
stack = {zeros(0, 1)};
while ~isempty(stack)
    p = stack{end};
    stack(end) = [];
    k = numel(p);
    f = 1:k;
    u = k+1:n;
    % Lower bound: fixed part exact; each free variable adds at most its
    % diagonal, its coupling to the fixed ones and its negative couplings.
    d = q(u) + 2 * Q(u, f) * p + sum(N(u, u), 2);
    bound = p' * Q(f, f) * p + sum(min(d, 0));
    if bound < fval
        if k == n
            x = p;
            fval = bound;
        else
            stack{end+1} = [p; 0];
            stack{end+1} = [p; 1];
        end
    end
end
if nargout == 0
    disp(x');
    disp(fval);
end
